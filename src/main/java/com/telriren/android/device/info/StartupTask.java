package com.telriren.android.device.info;

import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.HelperJNI;
import com.telriren.android.device.info.SupplierHolder;
import com.telriren.android.settings.config.SdkConfig;

import java.util.concurrent.CountDownLatch;

class StartupTask implements Runnable {
    final UrlEncoder context;
    final String key;
    final TDOption option;
    final CountDownLatch readyLatch;

    public StartupTask(UrlEncoder context, String key, TDOption option, CountDownLatch readyLatch) {
        this.context = context;
        this.key = key;
        this.option = option;
        this.readyLatch = readyLatch;
    }

    // Decodes a hex encoded, XOR chained string.
    private static String decodeString(String content, int key) {
        try {
            int len = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] res = new byte[len];
            for (int i = 0; i < len; i++) {
                res[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte k2 = (byte) (key ^ 0x36);
            byte k1 = (byte) (res[0] ^ 5 << 4 ^ 5);
            res[0] = k1;
            for (int i = 1; i < len ; i++) {
                k1 = (byte) (res[i] ^ k2 ^ k1);
                res[i] = k1;
            }
            return new String(res, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Collects every device attribute, encodes it and stores it on the device info.
    @Override
    public void run() {
        SupplierHolder seedHolder = new SupplierHolder();
        seedHolder.encode(decodeString("", 80));
        if (SdkConfig.androidIdEnabled) {
            UrlEncoder.getDeviceInfo(context).setAndroidId(seedHolder.encode(AndroidIdCollector.collect(UrlEncoder.getContext(context))));
        }
        UrlEncoder.getDeviceInfo(context).setBuildInfo(seedHolder.encode(BuildCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setScreen(seedHolder.encode(ScreenCollector.collect(UrlEncoder.getContext(context))));
        UrlEncoder.getDeviceInfo(context).setAppInfo(seedHolder.encode(AppCollector.collect(UrlEncoder.getContext(context),UrlEncoder.getPartnerCode(context))));
        UrlEncoder.getDeviceInfo(context).setPackages(seedHolder.encode(PackageCollector.collect(UrlEncoder.getContext(context),UrlEncoder.getOptions(context))));

        UrlEncoder.getDeviceInfo(context).setBattery(seedHolder.encode(BatteryCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setSdkVersion(seedHolder.encode(SdkVersionInfo.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setCpu(seedHolder.encode(CpuCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setMemory(seedHolder.encode(MemoryCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setStorage(seedHolder.encode(StorageCollector.collect(UrlEncoder.getContext(context))));

        HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(54,new Object[0]);

        UrlEncoder.getDeviceInfo(context).setKernel(seedHolder.encode(KernelCollector.collect()));
        UrlEncoder.getDeviceInfo(context).setNetwork(seedHolder.encode(NetworkCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setTimeZone(seedHolder.encode(TimeZoneCollector.collect()));
        UrlEncoder.getDeviceInfo(context).setLocale(seedHolder.encode(LocaleCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setWifi(seedHolder.encode(WifiCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setUptime(seedHolder.encode(UptimeCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setTelephony(seedHolder.encode(TelephonyCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setRoot(seedHolder.encode(RootCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setSensors(seedHolder.encode(SensorCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setEmulator(seedHolder.encode(EmulatorCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setBluetooth(seedHolder.encode(BluetoothCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setEnvironment(seedHolder.encode(EnvironmentCollector.collect(UrlEncoder.getContext(context),UrlEncoder.getOptions(context),UrlEncoder.getBlockList(context),UrlEncoder.getPartnerCode(context))));

        UrlEncoder.getDeviceInfo(context).setCamera(seedHolder.encode(CameraCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setAudio(seedHolder.encode(AudioCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setInputMethod(seedHolder.encode(InputMethodCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setSignature(seedHolder.encode(SignatureCollector.collect(UrlEncoder.getContext(context),UrlEncoder.getAppName(context))));

        UrlEncoder.getDeviceInfo(context).setAccessibility(seedHolder.encode(AccessibilityCollector.collect(UrlEncoder.getContext(context))));
        UrlEncoder.getDeviceInfo(context).setDebug(seedHolder.encode(DebugCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setHook(seedHolder.encode(HookCollector.collect(UrlEncoder.getContext(context),UrlEncoder.getOptions(context))));

        UrlEncoder.getDeviceInfo(context).setProxy(seedHolder.encode(ProxyCollector.collect(UrlEncoder.getContext(context))));
        UrlEncoder.getDeviceInfo(context).setVpn(seedHolder.encode(VpnCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setSystemProperties(seedHolder.encode(PropertiesCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setSettings(seedHolder.encode(SettingsCollector.collect(UrlEncoder.getContext(context))));

        UrlEncoder.getDeviceInfo(context).setBootTime(seedHolder.encode(BootTimeCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setAccounts(seedHolder.encode(AccountCollector.collect(UrlEncoder.getContext(context),UrlEncoder.getBlockList(context))));

        UrlEncoder.getDeviceInfo(context).setGpu(seedHolder.encode(GpuCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setMultiOpen(seedHolder.encode(MultiOpenCollector.collect(UrlEncoder.getContext(context),UrlEncoder.getBlockList(context),UrlEncoder.getOptions(context))));

        UrlEncoder.getDeviceInfo(context).setUsb(seedHolder.encode(UsbCollector.collect(UrlEncoder.getContext(context))));

        if (SdkConfig.locationEnabled) {
            UrlEncoder.getDeviceInfo(context).setLocation(seedHolder.encode(LocationCollector.collect(UrlEncoder.getContext(context),UrlEncoder.getLocationMode(context))));

        }
        UrlEncoder.getDeviceInfo(context).setFonts(seedHolder.encode(FontCollector.collect()));
        UrlEncoder.getDeviceInfo(context).setUserAgent(seedHolder.encode(UserAgentCollector.collect()));

        UrlEncoder.getDeviceInfo(context).setDeveloperOptions(seedHolder.encode(DeveloperOptionsCollector.collect(UrlEncoder.getContext(context))));
        UrlEncoder.getDeviceInfo(context).setProcess(seedHolder.encode(ProcessCollector.collect()));

        seedHolder.release();
        CountDownLatch readyLatch = this.readyLatch;
        if (readyLatch != null) {
            readyLatch.countDown();
        }
    }
}
