/*
 * Model pairing a Dynamic with a support flag; equality comes only from the superclass.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data@EqualsAndHashCode(callSuper = true, of = {})
@ToString(callSuper = true)
public class MyDynamic extends LojaModel{

    Dynamic dynamic;
    boolean support;

}
