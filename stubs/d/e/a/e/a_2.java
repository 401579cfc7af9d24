// Stand-in for OpenInstall's AppInstallAdapter (remote install-attribution service), under the name the code uses.
package d.e.a.e;

public abstract class a_2 {
    public abstract void onInstall(d.e.a.f.a_2 appData);
}
