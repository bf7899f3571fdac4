/*
 * Model pairing a Teacher with a concern flag; equality comes only from the superclass.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data@EqualsAndHashCode(callSuper = true, of = {})
@ToString(callSuper = true)
public class MyTeacher extends LojaModel{

    Teacher teacher;
    boolean concern;
}
