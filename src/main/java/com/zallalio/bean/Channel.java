/*
 * Serializable holder for a channel's code, numeric id, logo URI and display name, with plain
 * accessors.
 */
package com.zallalio.bean;

import java.io.Serializable;

public class Channel implements Serializable {
    /**
     * Fixed serialization version so stored instances remain compatible.
     */
    private static final long serialVersionUID = -6869921428202566850L;
    private String code;
    /**
     * Boxed Integer, so an absent id is null rather than 0, and callers unboxing it must handle
     * null.
     */
    private Integer id;
    private String  logoUri;
    private String name;


    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public void setName(String name) {
        this.name = name;
    }
}
