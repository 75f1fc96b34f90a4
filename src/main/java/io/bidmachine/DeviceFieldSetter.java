/*
 * Wraps one Device builder field as an Executable, so that DeviceInfoFiller can hand a setter to
 * Utils.ifNotNull or Utils.ifNotEmpty instead of calling the builder directly; the index fixed at
 * construction picks which setter execute calls.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.util.Executable;

public final class DeviceFieldSetter implements Executable {
    public final int index;
    public final Device.Builder builder;

    public DeviceFieldSetter(Device.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public void execute(Object value) {
        // Index 0 is the CPU vendor, 1 the GPU name and 2 the GPU vendor; 3 to 7 and 11 take
        // booleans, 8 to 10 and 12 take strings, and 13 and 14 take longs. Every other index,
        // including the 15 that DeviceInfoFiller passes, sets the CPU name. A value of the wrong
        // boxed type throws ClassCastException, and a null that reaches a boolean or long case
        // fails on unboxing.
        switch (index) {
            case 0:
                builder.setCpuvendor((String) value);
                break;

            case 1:
                builder.setGpuname((String) value);
                break;

            case 2:
                builder.setGpuvendor((String) value);
                break;

            case 3:
                builder.setCharging((boolean) value);
                break;

            case 4:
                builder.setHeadset((boolean) value);
                break;

            case 5:
                builder.setBatterysaver((boolean) value);
                break;

            case 6:
                builder.setAirplane((boolean) value);
                break;

            case 7:
                builder.setDnd((boolean) value);
                break;

            case 8:
                builder.setDevicename((String) value);
                break;

            case 9:
                builder.setHeadsetname((String) value);
                break;

            case 10:
                builder.setTimezone((String) value);
                break;

            case 11:
                builder.setRingmute((boolean) value);
                break;

            case 12:
                builder.setIfv((String) value);
                break;

            case 13:
                builder.setTotalmem((long) value);
                break;

            case 14:
                builder.setFreemem((long) value);
                break;

            default:
                builder.setCpuname((String) value);
        }
    }
}
