/*
 * Message type with a header and two byte-string fields, key and value, built on the ProtoMessage
 * base. A static block creates the shared default instance and registers it with the base class,
 * and parseFrom uses that same instance as the template to parse into.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzgex;

public final class AdSignalMessage extends ProtoMessage<AdSignalMessage, SettingItemBinding> implements ProtoMessageOrBuilder {
    private static final AdSignalMessage DEFAULT_INSTANCE;
    private int bitField0;
    private AdSignalHeader header;
    private zzgex key;
    private zzgex value;

    static {
        AdSignalMessage defaultInstance = new AdSignalMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(AdSignalMessage.class, defaultInstance);
    }

    /**
     * Key and value start as zzgex.s rather than null, so the getters on a new instance never
     * return null.
     */
    public AdSignalMessage() {
        this.key = zzgex.s;
        this.value = zzgex.s;
    }

    public final AdSignalHeader getHeader() {
        AdSignalHeader adSignalHeader = this.header;
        // An unset header is null and is reported as the header type's default instance.
        return adSignalHeader == null ? AdSignalHeader.getDefaultInstance() : adSignalHeader;
    }

    public static AdSignalMessage parseFrom(zzgex zzgexVar, ProtoExtensionRegistry extensionRegistry) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, zzgexVar, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The operation number is 1-based; for example i = 4 gives case 3 and a new empty message,
        // i = 6 gives the shared default, and i = 2 or any unknown number gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new AdSignalMessage();
            case 4:
                return new SettingItemBinding(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final zzgex getKey() {
        return this.key;
    }

    public final zzgex getValue() {
        return this.value;
    }

    public static AdSignalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
