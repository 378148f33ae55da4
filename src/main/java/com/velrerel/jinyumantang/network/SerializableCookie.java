package com.velrerel.jinyumantang.network;

import okhttp3.Cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Wraps a cookie so it can be written and read with Java serialization.
 */
public class SerializableCookie implements Serializable {
    /**
     * Being final and transient, this field is null on a deserialized instance, so only
     * constructor-built instances can be written.
     */
    private final transient Cookie cookie;//Facilitate serialization by ObjectOutputStram
    private transient Cookie decodedCookie;//Facilitated deserialization by ObjectInputStream

    public SerializableCookie(Cookie cookie) {//This constructor is used when the serialization，cookie must be real！！
        this.cookie = cookie;
    }

    /**
     * Reads must match writeObject in order and type: name, value, expiresAt, domain, path, then
     * secure, httpOnly, hostOnly and persistent.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();//must be String！！
        String value = (String) in.readObject();//must be String！！
        long expiresAt = in.readLong();//must be long！！
        String domain = (String) in.readObject();//must be String！！
        String path = (String) in.readObject();//must be String！！
        boolean secure = in.readBoolean();//must be boolean！！
        boolean httpOnly = in.readBoolean();//must be boolean！！
        boolean hostOnly = in.readBoolean();//must be boolean！！
        // persistent is read only to consume its slot; the builder never receives it.
        boolean persistent = in.readBoolean();//must be boolean！！
        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // hostOnly selects which of the two domain setters is used.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        // secure and httpOnly change the builder only when true.
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        decodedCookie = builder.build();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        //must ensure that this is a real cookie
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());

    }

    /**
     * Returns the decoded cookie after deserialization, otherwise the one passed to the
     * constructor.
     */
    public Cookie getCookies() {
        Cookie bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }
        return bestCookie;
    }


}
