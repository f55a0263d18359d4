/*
 * Stand-in for the SMS gateway the backend sends verification codes through (no phone network
 * here): instead of texting the number, it writes the message to the server's log and keeps it,
 * so the code that "arrived" on a phone can be read back.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

class SmsGateway {

    private final List<String[]> sent = new ArrayList<>();

    synchronized void send(String mobile, String code) {
        sent.add(new String[]{mobile, code});
        System.out.println("[sms] to " + mobile + ": 您的验证码是" + code + "。");
    }

    /**
     * The code of the last message sent to the number, or null when none was sent.
     */
    synchronized String lastCode(String mobile) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i)[0].equals(mobile)) {
                return sent.get(i)[1];
            }
        }
        return null;
    }
}
