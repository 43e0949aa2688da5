/*
 * Implements BuHuoComponent with no members, and only this class can create its nested Builder.
 */
package com.telrezo.ble.cabinetbox.dagger2.component;

public final class DaggerBuHuoComponent implements BuHuoComponent {

    public static final class Builder {

        private Builder() {

        }

    }

}
