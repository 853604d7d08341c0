package service;

/**
 * The behaviour service, registered in BioServiceManager under its class name while a
 * BehaviorActivity runs and made there on first lookup.
 */
public class BehaviorServiceKey {
}
