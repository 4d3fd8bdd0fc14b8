package app.hce.remote;

import com.d8corporation.hce.dao.HCECard;

import java.util.List;

/** The wallet's cards. */
public interface CardManager {
    List<HCECard> getCards();

    /** Drops the cards held in memory, so they are read again. */
    void forgetCards();
}
