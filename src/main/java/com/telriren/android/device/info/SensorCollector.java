package com.telriren.android.device.info;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.telriren.android.common.config.CollectOptions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class SensorCollector implements SensorEventListener {
    private static long lastGravityTime;
    private static long lastLightTime;
    private static long lastAccelTime;
    private static long lastOrientationTime;
    private static long lastGyroTime;
    private static long lastMagneticTime;
    private static final List gravityReadings;
    private static final List accelReadings;
    private static final List magneticReadings;
    private static final List gyroReadings;
    private static final List lightReadings;
    private static final List orientationReadings;

    private static SensorCollector listener;

    private final DecimalFormatSymbols symbols;
    private final DecimalFormat formatter;

    private static String decodeText(String cipherText, int hexSeed)
    {
        String result = "";
        try {
            int length = cipherText.length() / 2;
            char xorSeed = (char) hexSeed;
            char xorSeedOffset = (char) 0x18;
            char[] hexChars = cipherText.toCharArray();

            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int firstIndex = i * 2;
                bytes[i] = (byte) (("".indexOf(hexChars[firstIndex]) << 4) | ("".indexOf(hexChars[firstIndex + 1])));
            }
            // XOR with seed
            byte firstPass = (byte) (bytes[0] ^ 0x4d);
            bytes[0] = firstPass;
            for (int i = 1; i < length; i++) {
                bytes[i] = firstPass ^= bytes[i] ^ (xorSeed ^ xorSeedOffset);
            }
            result = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    static
    {
        lastOrientationTime = 0L;
        lastGyroTime = 0L;
        lastMagneticTime = 0L;
        lastLightTime = 0L;
        lastGravityTime = 0L;
        lastAccelTime = 0L;
        gravityReadings = new CopyOnWriteArrayList();
        accelReadings = new CopyOnWriteArrayList();
        magneticReadings = new CopyOnWriteArrayList();
        gyroReadings = new CopyOnWriteArrayList();
        lightReadings = new CopyOnWriteArrayList();
        orientationReadings = new CopyOnWriteArrayList();
    }

    public SensorCollector()
    {
        symbols = new DecimalFormatSymbols(Locale.US);
        formatter = new DecimalFormat(decodeText("", 0x5f), symbols);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i)
    {
    }

    private void processEvent(SensorEvent sensorEvent)
    {
        long l = System.currentTimeMillis();

        switch(sensorEvent.sensor.getType())
        {
            default:
                return;

            case 1: // accelerometer
                if(l - lastAccelTime > 40L)
                {
                    float f = sensorEvent.values[0];
                    float f1 = sensorEvent.values[1];
                    float f2 = sensorEvent.values[2];
                    if(accelReadings.size() < 5)
                        accelReadings.add((new StringBuilder()).append(decodeText("", 0x71))
                                .append(formatter.format(f)).append(decodeText("", 0x21)).append(formatter.format(f1))
                                .append(decodeText("", 0x5d)).append(formatter.format(f2)).append(decodeText("", 0x77))
                                .toString());
                    lastAccelTime = System.currentTimeMillis();
                }
                break;

            case 2: // magnetic field
                if(l - lastMagneticTime > 80L)
                {
                    float f3 = sensorEvent.values[0];
                    float f4 = sensorEvent.values[1];
                    float f5 = sensorEvent.values[2];
                    if(magneticReadings.size() < 5)
                        magneticReadings.add((new StringBuilder()).append(decodeText("", 0x5d))
                                .append(formatter.format(f3)).append(decodeText("", 0x34)).append(formatter.format(f4))
                                .append(decodeText("", 0x64)).append(formatter.format(f5)).append(decodeText("", 0x4c))
                                .toString());
                    lastMagneticTime = System.currentTimeMillis();
                }
                break;

            case 3: // orientation
                if(l - lastOrientationTime > 50L)
                {
                    double d = sensorEvent.values[0];
                    double d1 = sensorEvent.values[1];
                    double d2 = sensorEvent.values[2];
                    if(orientationReadings.size() < 5)
                        orientationReadings.add((new StringBuilder()).append(decodeText("", 0x7c))
                                .append(formatter.format(d)).append(decodeText("", 0x4)).append(formatter.format(d1))
                                .append(decodeText("", 0x25)).append(formatter.format(d2)).append(decodeText("", 0x1))
                                .toString());
                    lastOrientationTime = System.currentTimeMillis();
                }
                break;

            case 4: // gyroscope
                if(l - lastGyroTime > 80L)
                {
                    double d3 = sensorEvent.values[0];
                    double d4 = sensorEvent.values[1];
                    double d5 = sensorEvent.values[2];
                    if(gyroReadings.size() < 5)
                        gyroReadings.add((new StringBuilder()).append(decodeText("", 0x3a)).append(formatter.format(d3))
                                .append(decodeText("", 0x6b)).append(formatter.format(d4)).append(decodeText("", 0x5f))
                                .append(formatter.format(d5)).append(decodeText("", 0x5f)).toString());
                    lastGyroTime = System.currentTimeMillis();
                }
                break;

            case 5: // light
                if(l - lastLightTime > 80L)
                {
                    int i = (int)sensorEvent.values[0];
                    if(lightReadings.size() < 5)
                        lightReadings.add(String.valueOf(i));
                    lastLightTime = System.currentTimeMillis();
                }
                break;

            case 9: // gravity
                if(l - lastGravityTime > 80L)
                {
                    double d6 = sensorEvent.values[0];
                    double d7 = sensorEvent.values[1];
                    double d8 = sensorEvent.values[2];
                    if(gravityReadings.size() < 5)
                        gravityReadings.add((new StringBuilder()).append(decodeText("", 0x6)).append(formatter.format(d6))
                                .append(decodeText("", 0x42)).append(formatter.format(d7)).append(decodeText("", 0x2c))
                                .append(formatter.format(d8)).append(decodeText("", 0x5d)).toString());
                    lastGravityTime = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent)
    {
        if(sensorEvent.values.length < 3)
            return;
        try
        {
            processEvent(sensorEvent);
        }
        catch(Throwable throwable)
        {
            return;
        }
    }

    // Starts listening (once) to the sensors this listener samples and reports the readings gathered so far.
    static String collect(Context context) {
        JSONObject readings = new JSONObject();
        try {
            synchronized (SensorCollector.class) {
                SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                if (listener == null && manager != null && CollectOptions.sensorEnabled) {
                    listener = new SensorCollector();
                    for (int type : new int[]{1, 2, 3, 4, 5, 9}) {
                        Sensor sensor = manager.getDefaultSensor(type);
                        if (sensor != null) {
                            manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                        }
                    }
                }
            }
            readings.put("accelerometer", new JSONArray(accelReadings));
            readings.put("magnetic", new JSONArray(magneticReadings));
            readings.put("orientation", new JSONArray(orientationReadings));
            readings.put("gyroscope", new JSONArray(gyroReadings));
            readings.put("light", new JSONArray(lightReadings));
            readings.put("gravity", new JSONArray(gravityReadings));
        } catch (Throwable e) {
        }
        return readings.toString();
    }
}
