package com.melnevex.slothnews.util
