/*
 * Gathers behaviour events and a frame count from the camera and background threads. Every method
 * is synchronized on the reporter, so the count and the event list stay consistent across those
 * threads.
 */
package com.alipay.zoloz.zface.group;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.zoloz.hardware.camera.CameraFrame;
import com.alipay.zoloz.toyger.algorithm.TGFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The face check's behaviour log: events with their params, and the count of frames seen.
 */
public class FaceReporter {
    private final List<String> events = new ArrayList<>();
    private int frames;

    public synchronized void reportEvent(String name, HashMap<String, String> params) {
        // Each event is stored as its name joined to the map's toString; name "x" with {a=1}
        // becomes "x{a=1}".
        events.add(name + params);
        BioLog.d("FaceReporter", name + " " + params);
    }

    public synchronized void reportFrame(CameraFrame cameraFrame, TGFrame tgFrame) {
        frames++;
    }

    public synchronized int getFrameCount() {
        return frames;
    }

    public synchronized List<String> getEvents() {
        // Returns a copy, so callers can iterate over it without holding the lock.
        return new ArrayList<>(events);
    }
}
