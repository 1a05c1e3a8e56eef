package com.lv.imanara.custom.tokupass.info
