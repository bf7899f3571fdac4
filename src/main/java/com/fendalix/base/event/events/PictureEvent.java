/*
 * Immutable event pairing a PictureUsage with an AVFile; Lombok generates the constructor taking
 * both in declared order, plus the getters.
 */
package com.fendalix.base.event.events;

import com.avos.avoscloud.AVFile;
import com.zentaro.app.helpers.objs.PictureUsage;
import com.fendalix.base.event.LojaEvent;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class PictureEvent extends LojaEvent {
    @Getter
    private final PictureUsage usage;
    @Getter
    private final AVFile avFile;
}
