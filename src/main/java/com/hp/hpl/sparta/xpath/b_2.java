package com.hp.hpl.sparta.xpath;

import com.hp.hpl.sparta.t;

public abstract class b_2 extends e {
    private final String a;


    b_2(String attrName, String comparisonValue) {
        super(attrName);

        this.a = t.a(comparisonValue);
    }

    public String a() {
        return a;
    }

    protected String a(String operator) {
        return new StringBuffer().append("[").
                append(super.toString()).
                append(operator).
                append("'").
                append(a).
                append("']").toString();
    }
}
