package fido.mkb_mobile.ui.fragments.news

/**
 * Reply to GET_NEWS_LIST: the bank's news and notifications, newest first as the server sends them.
 */
data class NewsResponse(
    val result: String,
    val msg: String,
    val news: ArrayList<News>
)

data class News(
    val news_id: String,
    val title: String,
    val text: String,
    val created_on: String
)
