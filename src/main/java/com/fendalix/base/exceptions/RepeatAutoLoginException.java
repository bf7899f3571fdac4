/*
 * IOException subtype with no fields, so handlers for IOException also catch it.
 */
package com.fendalix.base.exceptions;

import java.io.IOException;

public class RepeatAutoLoginException extends IOException {
}
