package com.facebook.fbservice.service;

/** Why a service call failed. */
public enum ErrorCode {
  /** The server could not be reached. */
  CONNECTION_FAILURE,
  /** The server answered with an error. */
  API_ERROR
}
