package fido.mkb_mobile.utils.encryption.crypto;

/**
 * Интерфейс, который должен реализовать дайджест-движок.
 * Все реализации дайджестов реализуют этот интерфейс.
 *
 */

public interface Digest
{
    /**
     * Возвращает название алгоритма
     *
     * @return the algorithm name
     */
    String getAlgorithmName();

    /**
     * Возвращает размер дайджеста
     *
     * @return the size, in bytes, of the digest produced by this message digest.
     */
    int getDigestSize();

    /**
     * Добавляет байт в дайджест.
     *
     * @param b the input byte to be entered.
     */
    void update(byte b);

    /**
     * Добавляет часть массива байтов в дайджест.
     *
     * @param in the input byte array to be entered.
     * @param inOff the offset into the byte array where the data starts.
     * @param len the length of the data.
     */
    void update(byte[] in, int inOff, int len);

    /**
     * Закрытие дайджеста, результат будет записан в массив out, начиная с outOff.
     *
     * @param out the array the digest is to be copied into.
     * @param outOff the offset into the out array the digest is to start at.
     */
    int doFinal(byte[] out, int outOff);

    /**
     * Reset до исходного состояния.
     */
    void reset();
}
