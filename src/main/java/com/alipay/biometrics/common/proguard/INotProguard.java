package com.alipay.biometrics.common.proguard;

/**
 * Marks framework classes that are found by name (meta infos, upload channels) and so must keep
 * their names.
 */
public interface INotProguard {
}
