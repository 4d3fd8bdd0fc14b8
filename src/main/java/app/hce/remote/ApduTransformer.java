/*
 * Serializes an ApduCommand for flexjson as one quoted hex string, written directly rather than
 * inlined into the enclosing object.
 */
package app.hce.remote;

import flexjson.transformer.AbstractTransformer;

public class ApduTransformer extends AbstractTransformer {
    @Override
    public Boolean isInline() {
        return false;
    }

    @Override
    public void transform(Object object) {
        ApduCommand apdu = (ApduCommand) object;
        getContext().writeQuoted(apdu.toHexString());
    }
}
