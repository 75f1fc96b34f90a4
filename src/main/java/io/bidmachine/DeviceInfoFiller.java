/*
 * Collects device state from Android services, DeviceUtils, BluetoothUtils and the shared
 * DeviceInfo object, and writes it into two protobuf builders: the SDK Device message through
 * fillDeviceInfo and the adcom RTB Device through fillRtbDevice. Optional readings go through
 * DeviceFieldSetter or RtbDeviceFieldSetter, passed to Utils.ifNotNull or Utils.ifNotEmpty, and
 * the remaining nullable readings are checked inline, so an unknown value leaves its field unset.
 * DataRestrictions decide whether device details and connection data are written, and in the RTB
 * builder they also decide the advertising-id argument and the geo data. Both methods only fill
 * the builder they are given.
 */
package io.bidmachine;

import android.content.Context;
import android.location.Location;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Size;

import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.DeviceType;
import com.explorestack.protobuf.adcom.OS;

import io.bidmachine.core.TimeManager;
import io.bidmachine.core.Utils;
import io.bidmachine.models.DataRestrictions;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.BluetoothUtils;
import io.bidmachine.utils.DeviceUtils;
import io.bidmachine.utils.ProtoUtils;

import java.util.Locale;
import java.util.Set;

/**
 * Fills SDK and RTB device builders with device information
 */
public final class DeviceInfoFiller {

    public final DeviceInfoSource infoSource;

    public DeviceInfoFiller(DeviceInfoSource infoSource) {
        this.infoSource = infoSource;
    }

    /**
     * Fill an existing Device builder with actual device information
     *
     * @param context          - Application context
     * @param builder          - Builder to fill
     * @param dataRestrictions - Data restriction
     */
    public void fillDeviceInfo(Context context, Device.Builder builder, DataRestrictions dataRestrictions) {
        DeviceSettings deviceSettings = DeviceSettings.getInstance();

        // The stored IFV is copied only when it is non-empty, while setBmIfv below is always
        // called with deviceSettings.getIfv(context).
        Utils.ifNotEmpty((String) deviceSettings.storedIfv.value, new DeviceFieldSetter(builder, 12));
        builder.setBmIfv(deviceSettings.getIfv(context));

        Set<String> inputLanguages = DeviceUtils.getInputLanguageSet(context);
        if (!inputLanguages.isEmpty()) {
            builder.addAllInputlanguage(inputLanguages);
        }

        Utils.ifNotNull(DeviceUtils.isCharging(context), new DeviceFieldSetter(builder, 3));
        Utils.ifNotNull(BluetoothUtils.isHeadsetConnected(context), new DeviceFieldSetter(builder, 4));
        // Battery level arrives as a Double and is narrowed to float; a null reading leaves
        // batterylevel unset.
        Double batteryLevel = DeviceUtils.getBatteryLevel(context);
        if (batteryLevel != null) {
            builder.setBatterylevel(batteryLevel.floatValue());
        }
        Utils.ifNotNull(DeviceUtils.isBatterySaverEnabled(context), new DeviceFieldSetter(builder, 5));
        builder.setDarkmode(DeviceUtils.isDarkModeEnabled(context));
        Utils.ifNotNull(DeviceUtils.isAirplaneModeOn(context), new DeviceFieldSetter(builder, 6));
        Utils.ifNotNull(DeviceUtils.isDoNotDisturbOn(context), new DeviceFieldSetter(builder, 7));

        // The device name and connection details are written only when the restrictions allow
        // device info; the battery, mode, screen and audio fields around them are written either
        // way.
        if (dataRestrictions.canSendDeviceInfo()) {
            Utils.ifNotEmpty(DeviceUtils.getDeviceName(context), new DeviceFieldSetter(builder, 8));
            // The connection message combines the detected type with the VPN and proxy status, and
            // setConnection replaces any connection already on the builder.
            ConnectionType connectionType = DeviceUtils.getConnectionType(context);
            com.explorestack.protobuf.adcom.Context.Device.Connection.Builder connectionBuilder =
                    com.explorestack.protobuf.adcom.Context.Device.Connection.newBuilder();
            connectionBuilder.setType(connectionType);
            connectionBuilder.setVpn(DeviceUtils.getVpnStatus(context));
            connectionBuilder.setProxy(DeviceUtils.getProxyStatus(context));
            builder.setConnection(connectionBuilder.build());
        }

        Double screenBrightnessRatio = DeviceUtils.getScreenBrightnessRatio(context);
        if (screenBrightnessRatio != null) {
            builder.setScreenbright(screenBrightnessRatio.floatValue());
        }

        // elapsedRealtime is milliseconds since boot, sleep included, not a wall-clock boot time.
        builder.setLastbootup(SystemClock.elapsedRealtime());

        Set<String> headsetsNames = BluetoothUtils.getConnectedHeadsets(context);
        if (headsetsNames != null && !headsetsNames.isEmpty()) {
            // Only the first name the set's iterator yields is sent; with several connected
            // headsets, the set's iteration order decides which one that is.
            Utils.ifNotNull(headsetsNames.iterator().next(), new DeviceFieldSetter(builder, 9));
        }

        // Kept in a local because the volume code below also needs it for the API 28 check.
        int apiLevel = Build.VERSION.SDK_INT;
        builder.setApilevel(apiLevel);
        builder.setTime(TimeManager.currentTimeMillis());
        Utils.ifNotEmpty(TimeManager.getTimezoneId(), new DeviceFieldSetter(builder, 10));

        DeviceInfo deviceInfo = DeviceInfo.obtain(context);

        Long availableDiskSpaceInMB = deviceInfo.getAvailableDiskSpaceInMB();
        if (availableDiskSpaceInMB != null) {
            // Megabyte counts are narrowed to int with intValue, so a count above
            // Integer.MAX_VALUE would wrap.
            builder.setDiskspace(availableDiskSpaceInMB.intValue());
        }

        Long totalDiskSpaceInMB = deviceInfo.getTotalDiskSpaceInMB();
        if (totalDiskSpaceInMB != null) {
            builder.setTotaldisk(totalDiskSpaceInMB.intValue());
        }

        builder.setJailbreak(deviceInfo.isDeviceRooted());

        // Ringer is considered muted in silent and vibrate modes
        AudioManager ringerAudioManager = (AudioManager) context.getSystemService("audio");
        Boolean ringMuted;
        // Without an audio service, ringMuted stays null and the ringmute field is left unset.
        if (ringerAudioManager == null) {
            ringMuted = null;
        } else {
            int ringerMode = ringerAudioManager.getRingerMode();
            ringMuted = ringerMode == AudioManager.RINGER_MODE_SILENT
                    || ringerMode == AudioManager.RINGER_MODE_VIBRATE;
        }
        Utils.ifNotNull(ringMuted, new DeviceFieldSetter(builder, 11));

        // Music stream volume normalized to the range between its minimum and maximum
        AudioManager volumeAudioManager = (AudioManager) context.getSystemService("audio");
        int minVolume = 0;
        Float volumeLevel = null;
        if (volumeAudioManager != null) {
            int streamVolume = volumeAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int streamMaxVolume = volumeAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Below API 28 the minimum stays 0; from API 28 on it is whatever L0_2.b returns for
            // this AudioManager.
            if (apiLevel >= 28) {
                minVolume = androidx.core.view.L0_2.b(volumeAudioManager);
            }
            int volumeRange = streamMaxVolume - minVolume;
            // A zero range would divide by zero, so the level is reported as 0 instead. For
            // example, volume 7 with minimum 0 and maximum 15 gives 7 / 15 ≈ 0.47, and with
            // minimum 1 it gives (7 - 1) / (15 - 1) ≈ 0.43.
            if (volumeRange == 0) {
                volumeLevel = 0.0F;
            } else {
                volumeLevel = (float) (streamVolume - minVolume) / volumeRange;
            }
        }
        // volumeLevel stays null only when no audio service was found, and then no audio context
        // is set.
        if (volumeLevel != null) {
            builder.setAudioContext(com.explorestack.protobuf.adcom.Context.Device.AudioContext.newBuilder()
                    .setVolumelevel(volumeLevel)
                    .build());
        }

        // Called before the RAM, CPU and GPU reads below, all of which come from this same
        // DeviceInfo object.
        deviceInfo.updateHwInfo(context);
        Utils.ifNotNull(deviceInfo.getRam().total, new DeviceFieldSetter(builder, 13));
        Utils.ifNotNull(deviceInfo.getRam().free, new DeviceFieldSetter(builder, 14));

        // Index 15 falls to the default branch of DeviceFieldSetter, which sets the CPU name.
        Utils.ifNotEmpty(deviceInfo.getCpu().name, new DeviceFieldSetter(builder, 15));
        Utils.ifNotEmpty(deviceInfo.getCpu().vendor, new DeviceFieldSetter(builder, 0));

        Utils.ifNotEmpty(deviceInfo.getGpu().name, new DeviceFieldSetter(builder, 1));
        Utils.ifNotEmpty(deviceInfo.getGpu().vendor, new DeviceFieldSetter(builder, 2));
    }

    /**
     * Fill an existing RTB Device builder with actual device information
     *
     * @param context            - Application context
     * @param builder            - Builder to fill
     * @param localParams        - Targeting parameters
     * @param mergedParams       - Additional targeting parameters
     * @param dataRestrictions   - Data restriction
     * @param requiredConnection - Required connection type, can be null
     */
    public void fillRtbDevice(Context context,
                              com.explorestack.protobuf.adcom.Context.Device.Builder builder,
                              TargetingParams localParams,
                              TargetingParams mergedParams,
                              DataRestrictions dataRestrictions,
                              ConnectionType requiredConnection) {
        DeviceInfo dInfo = DeviceInfo.obtain(context);

        // The RTB device type is only ever tablet or phone, taken from dInfo.isTablet.
        builder.setType(dInfo.isTablet ? DeviceType.DEVICE_TYPE_TABLET : DeviceType.DEVICE_TYPE_PHONE_DEVICE);
        builder.setOs(OS.OS_ANDROID);

        builder.setOsv(DeviceUtils.getOsVersion());
        builder.setPxratio(dInfo.screenDensity);
        builder.setPpi(dInfo.screenDpi);

        Size screenSize = Utils.getScreenSize(context);
        builder.setW(screenSize.getWidth());
        builder.setH(screenSize.getHeight());

        // The second argument is true when the restrictions forbid sending the IFA; which id comes
        // back in that case is up to AdvertisingIdProvider.
        builder.setIfa(AdvertisingIdProvider.getAdvertisingId(context, !dataRestrictions.canSendIfa()));
        AdvertisingDataManager.AdvertisingData advertisingData = AdvertisingIdProvider.advertisingData;
        // When no advertising data is present yet, lmt is sent as false.
        builder.setLmt(advertisingData != null && advertisingData.isLimitAdTrackingEnabled());

        if (dataRestrictions.canSendDeviceInfo()) {
            // A connection type supplied by the caller wins over detection, and the same value
            // goes into both contype and the connection message.
            if (requiredConnection == null) {
                requiredConnection = DeviceUtils.getConnectionType(context);
            }
            builder.setContype(requiredConnection);
            builder.setMake(DeviceUtils.getManufacturer());
            Utils.ifNotEmpty(UserAgentManager.getUserAgent(context), new RtbDeviceFieldSetter(builder, 0));
            Utils.ifNotNull(dInfo.model, new RtbDeviceFieldSetter(builder, 1));
            Utils.ifNotNull(dInfo.getHWV(), new RtbDeviceFieldSetter(builder, 2));
            Utils.ifNotEmpty(Locale.getDefault().getLanguage(), new RtbDeviceFieldSetter(builder, 3));
            Utils.ifNotEmpty(dInfo.phoneMCCMNC, new RtbDeviceFieldSetter(builder, 4));
            Utils.ifNotEmpty(dInfo.phoneCarrier, new RtbDeviceFieldSetter(builder, 5));
            com.explorestack.protobuf.adcom.Context.Device.Connection.Builder connectionBuilder =
                    com.explorestack.protobuf.adcom.Context.Device.Connection.newBuilder();
            connectionBuilder.setType(requiredConnection);
            connectionBuilder.setVpn(DeviceUtils.getVpnStatus(context));
            connectionBuilder.setProxy(DeviceUtils.getProxyStatus(context));
            builder.setConnection(connectionBuilder.build());
        }

        // Both the local and the merged targeting locations are passed to
        // ProtoUtils.createGeoBuilderWithLocation; without geo permission the geo field is never
        // set.
        if (dataRestrictions.canSendGeoPosition()) {
            Location deviceLocation = localParams.getDeviceLocation();
            Location deviceLocationFromExtras = mergedParams.getDeviceLocation();
            builder.setGeo(ProtoUtils.createGeoBuilderWithLocation(context,
                    deviceLocation,
                    deviceLocationFromExtras,
                    true));
        }
    }

}
