/*
 * Body for modifyPassword: old and new password plus the inherited device fields.
 */
package com.zentaro.app.webservices.params;

public class ModifyPasswordParam extends DeviceParam{

    String oldPassword;
    /**
     * Final, so it is set once in the constructor and never changed.
     */
    final private String password;

    @Override
    public String toString() {
        return "ModifyPasswordParam(super=" + super.toString() + ", password=" + password + ", oldPassword="
                + oldPassword + ")";
    }

    public ModifyPasswordParam(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}
