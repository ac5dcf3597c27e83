// Stand-in for Flutter's BasicMessageChannel.Reply: takes the reply to a message.
package Z4;

public interface c_2 {
    void c(Object reply);
}
