/*
 * Declares an empty interface and a class implementing it, without members.
 */
package com.dalvebex

interface IUserModel

class UserModel : IUserModel
