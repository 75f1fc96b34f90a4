/*
 * Wraps one RTB Device builder field as an Executable, so that DeviceInfoFiller can hand a setter
 * to Utils.ifNotNull or Utils.ifNotEmpty instead of calling the builder directly; the index fixed
 * at construction picks which setter execute calls.
 */
package io.bidmachine;

import io.bidmachine.util.Executable;

public final class RtbDeviceFieldSetter implements Executable {
    public final int index;
    public final com.explorestack.protobuf.adcom.Context.Device.Builder builder;

    public RtbDeviceFieldSetter(com.explorestack.protobuf.adcom.Context.Device.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public void execute(Object value) {
        // Index 0 is the user agent, 1 the model, 2 the hardware version, 3 the language and 4 the
        // MCC/MNC; every other index, including the 5 that DeviceInfoFiller passes, sets the carrier.
        switch (index) {
            case 0:
                builder.setUa((String) value);
                break;

            case 1:
                builder.setModel((String) value);
                break;

            case 2:
                builder.setHwv((String) value);
                break;

            case 3:
                builder.setLang((String) value);
                break;

            case 4:
                builder.setMccmnc((String) value);
                break;

            default:
                builder.setCarrier((String) value);
        }
    }
}
