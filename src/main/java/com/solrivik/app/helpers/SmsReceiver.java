/*
 * Scans each message rebuilt from the SMS broadcast in order. The first body with a match sends
 * one local broadcast and ends the loop, so later messages, and later codes in the same body, are
 * ignored.
 */
package com.solrivik.app.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Hands the six-digit code of an incoming SMS to the OTP screen as the local "OTP" broadcast
public class SmsReceiver extends BroadcastReceiver {

    /**
     * The lookarounds reject longer digit runs: "1234567" yields nothing, while "code 482913."
     * yields 482913.
     */
    private static final Pattern OTP = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    @Override
    public void onReceive(Context context, Intent intent) {
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            Matcher matcher = OTP.matcher(message.getMessageBody());
            if (matcher.find()) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("OTP").putExtra("otp", matcher.group()));
                return;
            }
        }
    }
}
