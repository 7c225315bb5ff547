package com.welmero.newcolor.bean

/**
 * The status block that comes with every API answer (HttpResult.status); nothing reads its fields.
 */
class ResultStatus
