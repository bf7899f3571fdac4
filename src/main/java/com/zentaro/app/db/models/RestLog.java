/*
 * Persisted log entry holding one message string, which the LojaDataSaver annotation ties to
 * RestLogDao. Lombok generates the accessors and constructors, while equality and hashing are
 * written by hand to defer to LojaModel.
 */
package com.zentaro.app.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.zentaro.app.db.daos.RestLogDao;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@AllArgsConstructor
@ToString(callSuper = true)
@LojaDataSaver(cls = RestLogDao.class)
public class RestLog extends LojaModel {

  /**
   * Part of the table's unique column combination, together with any other uniqueCombo fields the
   * model carries.
   */
  @DatabaseField(uniqueCombo = true)
  String message;

  public RestLog() {}

  @Override
  public boolean canEqual(Object other) {
    return other instanceof RestLog;
  }

  // Equality relies only on the superclass state; message is not compared.
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RestLog)) {
      return false;
    }
    RestLog other = (RestLog) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    // Stays consistent with equals, which also ignores message: only the superclass hash feeds in,
    // offset by 59.
    return super.hashCode() + 59;
  }

}
