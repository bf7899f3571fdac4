package com.fendalix.base.event;

/**
 * Empty base class; the event types here extend it without adding behavior.
 */
public class LojaEvent {
}
