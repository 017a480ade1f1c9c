package web.jsbridge

import xd.Moshi

class JsonConverter(
    val moshi: Moshi
)
