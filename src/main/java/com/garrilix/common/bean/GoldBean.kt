package com.garrilix.common.bean

/**
 * The gold a request earned, handed to GoldListener.
 */
class GoldBean
