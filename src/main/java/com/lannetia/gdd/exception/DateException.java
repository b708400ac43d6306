/*
 * A checked exception carrying only a message, so any method that throws it must declare it and
 * its callers must catch or declare it.
 */
package com.lannetia.gdd.exception;

/**
 * A date entry of the sign-up form that cannot be accepted; the message says why.
 */
public class DateException extends Exception {

    public DateException(String message) {
        super(message);
    }
}
