/*
 * Carries three lists of cancellation-reason strings, grouped as platform, driver and user, with
 * plain getters and setters.
 */
package com.quaralix.jiajiaclient.model;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderCauseBean {

    /**
     * Lists start empty, so getters return non-null until a setter stores another reference, and
     * setters keep the caller's list, not a copy.
     */
    private List<String> listPlatform = new ArrayList<>();
    private List<String> listDriver = new ArrayList<>();
    private List<String> listUser = new ArrayList<>();

    public List<String> getListPlatform() {
        return listPlatform;
    }

    public void setListPlatform(List<String> listPlatform) {
        this.listPlatform = listPlatform;
    }

    public List<String> getListDriver() {
        return listDriver;
    }

    public void setListDriver(List<String> listDriver) {
        this.listDriver = listDriver;
    }

    public List<String> getListUser() {
        return listUser;
    }

    public void setListUser(List<String> listUser) {
        this.listUser = listUser;
    }
}
