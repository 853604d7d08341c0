/*
 * Generic envelope that pairs an event name with a payload of any type T; it only stores values.
 */
package com.zallalio.bean;

public class Event<T> {
    private String eventName;
    private T payload;

    public String getEventName() {
        return eventName;
    }

    public T getPayload() {
        return payload;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }
}
