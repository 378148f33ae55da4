package com.velrerel.jinyumantang.network;

import d.v;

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
    private final transient v cookie;//Facilitate serialization by ObjectOutputStram
    private transient v decodedCookie;//Facilitated deserialization by ObjectInputStream

    public SerializableCookie(v cookie) {//This constructor is used when the serialization，cookie must be real！！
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
        v.a_2 builder = new v.a_2();
        builder = builder.c(name);
        builder = builder.e(value);
        builder = builder.a(expiresAt);
        // hostOnly selects which of the two domain setters is used.
        builder = hostOnly ? builder.b(domain) : builder.a(domain);
        builder = builder.d(path);
        // secure and httpOnly change the builder only when true.
        builder = secure ? builder.c() : builder;
        builder = httpOnly ? builder.b() : builder;
        decodedCookie = builder.a();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        //must ensure that this is a real cookie
        out.writeObject(cookie.e());
        out.writeObject(cookie.i());
        out.writeLong(cookie.b());
        out.writeObject(cookie.a());
        out.writeObject(cookie.f());
        out.writeBoolean(cookie.h());
        out.writeBoolean(cookie.d());
        out.writeBoolean(cookie.c());
        out.writeBoolean(cookie.g());

    }

    /**
     * Returns the decoded cookie after deserialization, otherwise the one passed to the
     * constructor.
     */
    public v getCookies() {
        v bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }
        return bestCookie;
    }


}
