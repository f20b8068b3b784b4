package app.media;

public final class ConsumerStub implements zc.m_2.a_2 {

    /**
     * Both arguments are ignored; the instance keeps no state.
     */
    public ConsumerStub(b_2.a_2 callback, long value){

    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).getClass();
    }

}
