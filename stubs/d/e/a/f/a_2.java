// Stand-in for OpenInstall's AppData (remote install-attribution service), under the name the code uses.
package d.e.a.f;

public class a_2 {
    private final String channel;
    private final String data;

    public a_2(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
