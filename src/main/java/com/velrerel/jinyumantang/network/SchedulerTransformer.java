package com.velrerel.jinyumantang.network;

/* package */class SchedulerTransformer implements  h.e_2.c_2 {
    final RetrofitClient retrofitClient;
    /* package */SchedulerTransformer(RetrofitClient retrofitClient) {
        this.retrofitClient = retrofitClient;
    }
    @Override
    public Object call(Object observable) {
        return ((h.e_2)observable).b(h.g.a_2.b()).c(h.g.a_2.b()).a(h.a.b.a_2.a());
    }
}
