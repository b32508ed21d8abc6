// Test/dev server replacement: a plain stand-in for voice login's speech recognition. It does no recognition at all:
// the uploaded recording is kept, the client is told "pending" (1201) once, and then the recording is taken to have
// said the last SMS code issued for that phone number.
package stubserver;

class Voice {
    static String recognize(Store st, String phoneKey) {
        String last = st.lastCode.get(phoneKey);
        return last == null ? null : last.substring(0, last.indexOf('|'));
    }
}
