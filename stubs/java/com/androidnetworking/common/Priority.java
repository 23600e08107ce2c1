/*
 * Part of the networking replacement (see com.androidnetworking.AndroidNetworking). Every request
 * runs at once on its own thread, so the priority orders nothing.
 */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
