package com.hp.hpl.sparta.xpath;

import com.hp.hpl.sparta.t;

public class m extends o {
    private final String a;


    m(String val) {
        a = t.a(val);
    }

    @Override
    public void a(ab visitor) {
        visitor.a(this);
    }

    @Override
    public boolean a() {
        return false;
    }

    public String b() {
        return a;
    }

    @Override
    public String toString() {
        return a;
    }
}
