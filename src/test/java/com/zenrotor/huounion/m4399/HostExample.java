/*
 * Drives one whole session from a landscape start: permissions granted, UserImpl built and logged
 * in, a price-6 payment with empty ext, then a back press answered with quit.
 */
package com.zenrotor.huounion.m4399;

import android.content.DialogInterface;

import org.junit.Test;

/** The host's part for one run, started by HostSetup; prints the host's results. */
public class HostExample extends HostSetup {

    @Test
    public void run() {
        grantPermissions();
        new UserImpl(activity).login();
        pay(6, "");
        answerQuit(DialogInterface.BUTTON_POSITIVE);
        results.forEach(System.out::println);
    }
}
