/*
 * Empty class whose only member is an empty nested DataBean class.
 */
package com.telrezo.ble.cabinetbox.data.domain;

/**
 * <p>Title: ContainerInfoRespose</p>
 *
 */
public class ContainerInfoRespose {

    public static class DataBean {

    }
}
