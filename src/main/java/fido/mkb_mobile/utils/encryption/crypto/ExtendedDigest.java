package fido.mkb_mobile.utils.encryption.crypto;

/**
 * Интерфейс, который должен реализовать дайджест-движок, используемый в алгоритмах, которые принимают дайджесты.
 *
 */

public interface ExtendedDigest
        extends Digest
{
    /**
     * Возвращает размер байтов внутри дайджест-движка.
     *
     * @return byte length.
     */
    int getByteLength();
}
