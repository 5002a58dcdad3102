/*
 * Holder for a binding's detail, which is only the package name of the app it opens.
 */
package com.zaltevik.shfloatmenu.Bean;

public class DetailBean {
    private String pack_name;

    public DetailBean(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getPack_name() {
        return pack_name;
    }
}
