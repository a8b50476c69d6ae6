package jp.renmeto.appsdk.lib
