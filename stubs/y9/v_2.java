// Stand-in for Firebase Messaging's topic-subscription step (obfuscated y9.v_2): holds the topic.
package y9;

public class v_2 {
    public final String topic;

    public v_2(String topic) {
        this.topic = topic;
    }
}
