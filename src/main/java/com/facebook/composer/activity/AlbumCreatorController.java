package com.facebook.composer.activity;

/** The composer's album creator; it reads the composer through its data provider. */
public class AlbumCreatorController {
  final AlbumCreatorController$AlbumCreatorDataProvider dataProvider;

  AlbumCreatorController(AlbumCreatorController$AlbumCreatorDataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }
}
