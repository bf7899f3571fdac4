package com.fendalix.base.event.events;

import com.fendalix.base.event.LojaEvent;

/**
 * LojaEvent subclass with no fields; its type alone is the signal to listeners.
 */
public class AutoLoginFailedEvent extends LojaEvent {
}
