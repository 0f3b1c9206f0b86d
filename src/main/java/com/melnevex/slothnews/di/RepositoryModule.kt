package com.melnevex.slothnews.di

import org.koin.dsl.module

/**
 * A module groups together dependencies-definitions
 */
val repositoryModule = module {

}
