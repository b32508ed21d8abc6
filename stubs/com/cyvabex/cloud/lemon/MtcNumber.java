// Stand-in for the VoIP SDK's out-parameter holder com.cyvabex.cloud.lemon.MtcNumber (not served by a registry).
package com.cyvabex.cloud.lemon;

public class MtcNumber {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
